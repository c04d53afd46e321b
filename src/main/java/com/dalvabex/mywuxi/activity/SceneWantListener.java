/*
 * Handles the favourite tap in CitySceneActivity's scene list. It marks the scene as wanted and
 * redraws the list before sending addWantThere for the current user.
 */
package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.adapter.SceneListAdapter;

class SceneWantListener implements
        SceneListAdapter.OnFavoriteClickListener {

    final CitySceneActivity activity;

    SceneWantListener(CitySceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFavoriteClick(int pos) {
        // The flag is set locally before the server call and is not reverted here if that call
        // fails.
        activity.scene_list.get(pos).setWantthere("true");
        activity.sceneAdapter.notifyDataSetChanged();
        activity.remoteLogic
                .addWantThere(activity.userId,
                        activity.scene_list
                                .get(pos).getSceneryId());
    }
}
