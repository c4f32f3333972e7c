/*
 * Each accessor looks up a field or method declared on the named library class, makes it
 * accessible, and reads, writes or calls it on the given instance. Every reflective failure is
 * wrapped in an unchecked IllegalStateException, so callers need no checked handling, and a
 * renamed member only fails when it is first used.
 */
package app.health.handler;

import android.graphics.Rect;

import androidx.core.graphics.Insets;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The library members that HealthCallbackAdapter's library roles read and write but that their
 * libraries do not open to other packages: TreeTypeAdapter's gson, QMUICollapsingTopBarLayout's
 * last insets, QMUIWebView's extra top inset and its display-cutout safe area. Reached by
 * reflection under their real names.
 */
final class LibraryInternals {
    private LibraryInternals() {
    }

    static Gson gson(TreeTypeAdapter<?> adapter) {
        return (Gson) get(TreeTypeAdapter.class, "gson", adapter);
    }

    static Insets lastInsets(QMUICollapsingTopBarLayout layout) {
        return (Insets) get(QMUICollapsingTopBarLayout.class, "mLastInsets", layout);
    }

    /**
     * The insets are written straight into the field, bypassing any logic the layout runs when it
     * sets them itself.
     */
    static void setLastInsets(QMUICollapsingTopBarLayout layout, Insets insets) {
        try {
            field(QMUICollapsingTopBarLayout.class, "mLastInsets").set(layout, insets);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The result is unboxed from Integer, so the method must return a non-null value.
     */
    static int extraInsetTop(QMUIWebView webView, float density) {
        return (Integer) call(webView, "getExtraInsetTop", float.class, density);
    }

    static void setSafeArea(QMUIWebView webView, Rect rect) {
        call(webView, "setStyleDisplayCutoutSafeArea", Rect.class, rect);
    }

    /**
     * getDeclaredField only finds fields declared on that exact class, not inherited ones. Nothing
     * is cached, so each access repeats the lookup.
     */
    private static Field field(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Class<?> type, String name, Object target) {
        try {
            return field(type, name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredMethod matches the name and the single parameter type exactly, for example
     * float.class for the inset call. An exception thrown inside the called method arrives wrapped
     * in InvocationTargetException, which is caught here along with the other reflective failures.
     */
    private static Object call(QMUIWebView webView, String name, Class<?> parameterType, Object argument) {
        try {
            Method method = QMUIWebView.class.getDeclaredMethod(name, parameterType);
            method.setAccessible(true);
            return method.invoke(webView, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
