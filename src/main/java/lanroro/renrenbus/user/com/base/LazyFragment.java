/*
 * Defers loadData until the fragment is both visible to the user and has its activity created,
 * whichever happens last, and then runs it once per fragment instance.
 */
package lanroro.renrenbus.user.com.base;

import android.os.Bundle;

public abstract class LazyFragment extends MvpFragment{
    /**
     * Set in onActivityCreated and never cleared.
     */
    private boolean isViewCreated;
    private boolean isDataLoaded;

    /**
     * load data once, when the fragment is visible and its view is created
     */
    private void loadDataIfReady() {
        if (getUserVisibleHint() && isViewCreated && !isDataLoaded) {
            loadData();
            // Never reset, so hiding the page and showing it again does not reload the data.
            isDataLoaded = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        /*
         * Try to load data,because in this time,user view is available,
         * and setUserVisibleHint() maybe call before init view,so we need
         * try load data here.
         */
        loadDataIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*
         * Try to load data again when the visibility changes
         */
        loadDataIfReady();
    }

    public abstract void loadData();
}
