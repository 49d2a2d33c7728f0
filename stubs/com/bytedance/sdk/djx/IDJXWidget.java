// Replacement for the drama SDK's player widget: the fragment that shows it. Not the maker's code.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
