package com.ralterix.android.health.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.MainPagerAdapter;

/**
 * The launcher: MainPagerAdapter's four tabs on a ViewPager2, switched by the bottom bar, whose
 * items are ordered as the pages.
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
    }
}
