/* Stand-in for RxLifecycle's RxFragment (not served by Maven Central): the app only extends it and calls none of its lifecycle API, so it is a plain androidx Fragment. */
package com.trello.rxlifecycle.components.support;

import androidx.fragment.app.Fragment;

public class RxFragment extends Fragment {
}
