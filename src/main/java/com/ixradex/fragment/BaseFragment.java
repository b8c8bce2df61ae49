package com.ixradex.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

	/**
	 * Pops the back stack down to the entry of that name, which stays on top.
	 */
	public void popStack(String name) {
		getFragmentManager().popBackStack(name, 0);
	}
}
