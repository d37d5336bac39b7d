// Stand-in for the ByteDance content SDK's widget: a content page that the host shows as a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
