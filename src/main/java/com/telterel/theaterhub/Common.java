package com.telterel.theaterhub;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.util.List;

import utils.LogUtils;

/**
 * Data and callback types shared by DramaManager and the screens. Responses use code 987654 for
 * success.
 */
public class Common {
    public static class CategoryRespone {
        public int code;
        public String msg;
        public List<DramaCat> cats;
    }

    public static class DramaCat {
        public String name;
    }

    public interface CategoryCallback {
        void onResult(CategoryRespone respone);
    }

    public static class DramaRespone {
        public int code;
        public String msg;
        public List<Drama> dramas;
    }

    /**
     * Keeps the SDK's drama, which the detail player needs to play it again.
     */
    public static class Drama {
        public DJXDrama csj;

        public void copyof(DJXDrama drama) {
            csj = drama;
        }

        public String getTitle() {
            return csj.title;
        }

        // The last episode watched, 0 when none.
        public int getHistoryIndex() {
            return csj.index;
        }

        public int getTotal() {
            return csj.total;
        }

        public String getCoverImage() {
            return csj.coverImage;
        }

        public String getType() {
            return csj.type;
        }

        // 0 finished, otherwise still running.
        public int getStatus() {
            return csj.status;
        }

        public String getDesc() {
            return csj.desc;
        }
    }

    public interface DramaCallback {
        void onResult(DramaRespone respone);
    }

    /**
     * Type 0 is the drama SDK's draw feed, held in csj.
     */
    public static class DrawDramaWidget {
        public int type;
        public IDJXWidget csj;

        public DrawDramaWidget(int type) {
            this.type = type;
        }

        public Fragment getFragment() {
            return csj == null ? null : csj.getFragment();
        }
    }

    /**
     * Logs a failed update check and, when showToast is set, shows it in a toast.
     */
    public static class XupdateFailedCallback implements OnUpdateFailureListener {
        Context m_ctx;
        boolean m_showToast;

        public XupdateFailedCallback(Context ctx, boolean showToast) {
            m_ctx = ctx;
            m_showToast = showToast;
        }

        @Override
        public void onFailure(int code, String message) {
            LogUtils.loge("update check failed, code = " + code + ", msg = " + message);
            if (m_showToast) {
                LogUtils.showToast(m_ctx, "检查更新失败：" + message);
            }
        }
    }
}
