// Stand-in for the chat UI kit core (com.tencent.qcloud.tuicore): BaseFragment, written from its callers in this repo.
package com.tencent.qcloud.tuicore.component.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.TUIConfig;

/**
 * Base of the kit's pages; it hands the kit the application context.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TUIConfig.setAppContext(context);
    }
}
