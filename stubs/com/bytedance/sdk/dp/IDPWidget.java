// Stand-in for the ByteDance content SDK (DP) widget: a feed that the app embeds as a Fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
