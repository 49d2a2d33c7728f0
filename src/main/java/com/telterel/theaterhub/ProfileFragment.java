/*
 * Inflates the profile tab's layout through view binding and gives its four rows their actions.
 * History and about start their own activities, share hands the host activity to
 * SystemUtils.shareAPK, and help shows a fixed usage hint in a toast. The binding lives only in
 * onCreateView; the listeners use the fragment's activity and context rather than the binding.
 */
package com.telterel.theaterhub;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telterel.theaterhub.databinding.FragmentProfileBinding;

import utils.LogUtils;
import utils.SystemUtils;

//我的
public class ProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; passing true would add it twice.
        FragmentProfileBinding binding = FragmentProfileBinding.inflate(inflater, container, false);
        binding.layHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the host activity as the intent's context; HistoryActivity lists the same
                // watch history as HistoryFragment.
                startActivity(new Intent(getActivity(), HistoryActivity.class));
            }
        });
        binding.layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemUtils.shareAPK(getActivity());
            }
        });
        binding.layAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        binding.layHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint is a single toast, so there is no help screen to open or close.
                LogUtils.showToast(getContext(), "在首页按分类或搜索找剧，点开即可播放；推荐页上下切换剧集，收藏和观看历史在这里查看。");
            }
        });
        return binding.getRoot();
    }
}
