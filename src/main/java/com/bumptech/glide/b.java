package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/**
 * Obfuscated names of Glide's entry: b(context) = Glide.get(context), its field e = the request
 * manager retriever, whose f(context) / g(activity) = get(...) give the request manager, whose
 * k(path) = load(path) gives the request (o_2).
 */
public final class b {
    public final Retriever e;

    private b(Context context) {
        this.e = new Retriever();
    }

    public static b b(Context context) {
        return new b(context);
    }

    /** Glide's RequestManagerRetriever under its obfuscated member names. */
    public static final class Retriever {
        public Requests f(Context context) {
            return new Requests(Glide.with(context));
        }

        public Requests g(Activity activity) {
            return new Requests(Glide.with(activity));
        }
    }

    /** Glide's RequestManager: k = load(String). */
    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public o_2 k(String path) {
            return new o_2(manager.load(path));
        }
    }
}
