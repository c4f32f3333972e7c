/*
 * Reads the saved travel memos. The static loadMemos parses the stored JSON array into
 * TravelMemoBean objects and returns them as a list. The memos LiveData starts empty when the view
 * model is created and is not filled by this class.
 */
package com.ralterix.android.health.veiwmodel;

import org.koin.core.context.GlobalContext;
import common.JsonPrefsStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.ralterix.android.health.bean.TravelMemoBean;

import log.Logger;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class TraveMemoViewModel extends ViewModel implements KoinComponent {
    public final MutableLiveData memos;

    public TraveMemoViewModel() {
        this.memos = new MutableLiveData();
    }

    public static List loadMemos() {
        try {
            // String.valueOf turns a null read into the text "null" instead of passing null on to
            // Gson.
            String saveFileJson = String.valueOf(JsonPrefsStore.readJson());

            Object fromJson = new Gson().fromJson(saveFileJson, TravelMemoBean[].class);

            return ArraysKt.asList((Object[]) fromJson);
        } catch (Exception e) {
            Logger.log("travel_memo", String.valueOf(e.getMessage()));
            return null;
        }
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
