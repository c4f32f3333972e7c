package com.ralterix.android.health.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.MainPagerAdapter;

import app.dialogs.PrivacyDialog;
import app.health.tasks.LoginRequestsKt;
import prefs.SpPrefs;

/**
 * The launcher: MainPagerAdapter's four tabs on a ViewPager2, switched by the bottom bar, whose
 * items are ordered as the pages. Until the user has agreed to the privacy terms, the privacy
 * dialog asks at start: agreeing stores the consent and goes on, refusing closes the app. Once the
 * consent is given, a tourist account is registered while nobody is stored.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager2 pager = findViewById(R.id.main_pager);
        pager.setUserInputEnabled(false);
        pager.setAdapter(new MainPagerAdapter(this));
        BottomNavigationView tabs = findViewById(R.id.main_tabs);
        tabs.setOnItemSelectedListener(item -> {
            pager.setCurrentItem(item.getOrder(), false);
            return true;
        });
        if (!SpPrefs.get(false, "isAgreed")) {
            new PrivacyDialog(this, false, () -> LoginRequestsKt.registerTourist(this), this::finish).dialog.show();
        } else {
            LoginRequestsKt.registerTourist(this);
        }
    }
}
