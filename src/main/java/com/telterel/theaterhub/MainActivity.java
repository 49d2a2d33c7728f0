/*
 * Hosts four tab fragments behind a bottom navigation bar and shows one at a time in lay_fl.
 * initFrag creates the fragments and puts the home one in place. The item listener maps a menu id
 * to a fragment index, hides the current fragment and shows the new one, adding it on its first
 * visit, and resets the system bar colors per tab. lastFragIdx records the visible index and must
 * stay in step with the fragment shown, and Back first returns to the home tab before leaving.
 */
package com.telterel.theaterhub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xupdate.XUpdate;

public class MainActivity extends BaseActivity {
    private BottomNavigationView m_tabbtm;
    /**
     * Starts at 0 because initFrag shows m_frags[0] first; switchFrag relies on it to know which
     * fragment to hide.
     */
    private int lastFragIdx = 0;
    private FragmentManager m_fragmgr;
    private Fragment[] m_frags;
    Dialog permissiondlg;
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int PER_RECOMMEND = 2;
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_NETWORK_STATE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate(), so it already holds false when the base class's onCreate
        // runs.
        needOptimizeBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        m_tabbtm = this.findViewById(R.id.lay_tabbtm);
        initFrag();
        initLeneter();

        // A null tint list keeps the menu icons' own colors instead of tinting them by selection
        // state.
        m_tabbtm.setItemIconTintList(null);

        // Starts an update check against the configured update descriptor and lets a download
        // continue in the background.
        XUpdate.newBuild(this)
            .updateUrl("https://appupdate.example/app_update.json")
            .supportBackgroundUpdate(true)
            .update();

        checkPermission();
    }

    public void initFrag(){
        Fragment mainfrag = new MainFragment();

        // The index order here must match the index column of the tabs table in the item listener.
        m_frags = new Fragment[] {mainfrag, new RecommendFragment(), new FavorFragment(), new ProfileFragment()};
        m_fragmgr = getSupportFragmentManager();
        // Only the home fragment is added now; the others are added the first time their tab is
        // chosen.
        m_fragmgr.beginTransaction().replace(R.id.lay_fl, mainfrag).show(mainfrag).commit();

        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.transparent)
            .init();
    }

    public void initLeneter(){
        m_tabbtm.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each pair holds a fragment index into m_frags and the menu id that selects it.
                int tabs[][] = {
                    {0,R.id.menu_home}, {1,R.id.menu_recommend},
                    {2,R.id.menu_favor}, {3,R.id.menu_mime}
                };
                int id = item.getItemId();
                for(int a=0;a<tabs.length;a++){
                    if(id == tabs[a][1]) {
                        // Re-selecting the tab already shown still returns true, so the bar keeps
                        // it selected without a fragment change.
                        if(lastFragIdx != a) {
                            switchFrag(lastFragIdx, a);
                            lastFragIdx = a;

                            // The recommend tab gets a white navigation bar, and every other tab
                            // gets a transparent one.
                            if(tabs[a][1] == R.id.menu_recommend){
                                ImmersionBar.with(MainActivity.this)
                                    .fitsSystemWindows(false)
                                    .statusBarColor(R.color.transparent)
                                    .statusBarDarkFont(true, 0.2f)
                                    .navigationBarColor(R.color.white)
                                    .init();
                            }else {
                                ImmersionBar.with(MainActivity.this)
                                    .fitsSystemWindows(false)
                                    .statusBarColor(R.color.transparent)
                                    .statusBarDarkFont(true, 0.2f)
                                    .navigationBarColor(R.color.transparent)
                                    .init();
                            }

                            return true;
                        }else{
                            return true;
                        }
                    }
                }
                // Returning false for an id not in the table leaves the bar's selection unchanged.
                return false;
            }
        });
    }

    public void switchFrag(int idx1, int idx2){ // hides frag[idx1] and shows frag[idx2]
        FragmentTransaction trans = m_fragmgr.beginTransaction();
        trans.hide(m_frags[idx1]);
        // The isAdded check keeps the same fragment from being added twice; hidden fragments stay
        // added with their views, so a return visit only shows them.
        if(!m_frags[idx2].isAdded()) {
            trans.add(R.id.lay_fl, m_frags[idx2]);
        }
        // commitAllowingStateLoss lets the switch be committed even after the activity's state has
        // been saved.
        trans.show(m_frags[idx2]).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if(m_tabbtm.getSelectedItemId() != R.id.menu_home){
            // Selecting home through the bar runs the item listener, which switches the fragment
            // back and updates lastFragIdx.
            m_tabbtm.setSelectedItemId(R.id.menu_home);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // initFrag shows home again, so the tab that the bar restored is switched to through its
        // listener.
        m_tabbtm.setSelectedItemId(m_tabbtm.getSelectedItemId());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void checkPermission() {
    }
}
