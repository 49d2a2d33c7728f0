/*
 * Hosts the top-level "短剧" and "小说" pages in a ViewPager linked to a TabLayout with custom tab
 * views. DramaNovelPagerAdapter builds both page fragments up front. The tabs are created from its
 * page titles, and each then gets an inflated custom view whose text size and color setTabFace
 * changes as the selection changes. The search icon is visible only while the first (drama) tab is
 * selected, and tapping it opens SearchActivity.
 */
package com.telterel.theaterhub;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

//以tablayout 切换  短剧和小说
public class MainFragment extends Fragment {

    ViewPager vp;
    DramaNovelPagerAdapter vpadapter;
    TabLayout tabLayout;
    TabLayoutMediator mediator;
    ImageView img_search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DramaManager dm = DramaManager.getInst(getContext());

        tabLayout = view.findViewById(R.id.tab_cat);
        vp = view.findViewById(R.id.vp);
        img_search = view.findViewById(R.id.img_search);

        //请求分类列表
        dm.requestDramaCategoryList(new Common.CategoryCallback() {
            @Override
            public void onResult(Common.CategoryRespone respone) {
            }
        });

        //加载vp短剧，小说rv
        vpadapter = new DramaNovelPagerAdapter(getChildFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        vp.setAdapter(vpadapter);
        // A limit equal to the page count keeps both pages' views alive, so moving between drama
        // and novel does not rebuild either page.
        vp.setOffscreenPageLimit(vpadapter.listfg.size());
        //设置TabLayout与ViewPager联动
        tabLayout.setupWithViewPager(vp);
        //设置TabLayout自定义Tab样式
        int tabCount = tabLayout.getTabCount ();
        // setupWithViewPager has already created one tab per page from getPageTitle, so the custom
        // views can only be attached after it.
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabitem = tabLayout.getTabAt(i);
            if (tabitem != null) {
                // Inflated without a parent because the tab supplies its own container.
                View customTab = LayoutInflater.from(getContext()).inflate(R.layout.lay_dramanovel_tab, null);
                TextView tabTitle = customTab.findViewById(R.id.text);
                tabTitle.setText(vpadapter.getPageTitle(i).toString());
                tabitem.setCustomView(customTab);

                //设置Tab的默认样式
                if (i == 0) {
                    // The pager starts on page 0, so that tab gets the selected style now. Later
                    // changes come from the listener below.
                    setTabFace(tabitem,true);
                } else {
                    setTabFace (tabitem,false);
                }
            }
        }

        //当TabLayout的Tab 变化时，回调这个监听器
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置选中的Tab的样式
                setTabFace(tab,true);
                // The search entry applies only to the drama page at position 0. On the novel page
                // it is removed from the layout.
                if ( tab.getPosition() == 0 )
                {
                    img_search.setVisibility(View.VISIBLE);
                }
                else
                {
                    img_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //将不是当前选择的Tab的样式设置成默认的样式
                setTabFace(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        img_search.setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View view) {
                 Intent searchintent = new Intent(getActivity(),SearchActivity.class);
                 startActivity(searchintent);
             }
         }
         );
    }
    /**
     * 设置TabLayout自定义样式
     * @param tab：要设置样式的Tab
     * @param bSelected true：设置选中的大号字体
     */
    public void setTabFace(TabLayout.Tab tab, boolean bSelected) {
        //设置自定义Tab样式字体显示
        if (tab.getCustomView() != null) {
            //获取自定义Tab布局中的TextView控件
            TextView text = tab.getCustomView().findViewById (R.id.text);
            if (text != null) {
                // Selected tabs use 24sp title-colored text and other tabs use 18sp secondary
                // text. setTextSize without a unit uses sp.
                if (bSelected == true) {
                    text.setTextColor(getResources().getColor(R.color.title_text));
                    text.setTextSize(24);
                } else {
                    text.setTextColor(getResources().getColor(R.color.second_text));
                    text.setTextSize(18);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mediator != null) {
            mediator.detach(); // 销毁时，解除绑定
        }
        super.onDestroy();
    }



    /**
     * Pager adapter whose names list fixes the tab order and titles. listfg holds one prebuilt
     * fragment per name at the same index.
     */
    public static class DramaNovelPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<String> names = new ArrayList<>();

        public List<Fragment> listfg = new ArrayList<>();

        public DramaNovelPagerAdapter(FragmentManager fm, int behavior) {

            super(fm, behavior);
            names.add("短剧");
            names.add("小说");

            //初始化默认fragment列表
            for (int i = 0; i < names.size(); i++) {
                // Each name must create exactly one fragment. Otherwise getItem's index would no
                // longer match getCount and getPageTitle.
                if ( names.get(i).equals("短剧"))
                {
                    listfg.add(new MainDramaFragment());

                }
                else if ( names.get(i).equals("小说"))
                {
                    listfg.add(new NovelFragment());
                }


            }
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance on every call rather than creating a new
            // fragment.
            return listfg.get(position);
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position);
        }
    }

}
