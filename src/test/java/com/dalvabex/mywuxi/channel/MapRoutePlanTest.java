/*
 * Checks two map screens built directly with Robolectric: route planning started from a scene
 * detail's map button, which shows a distance and a time for the scene's coordinates, and the
 * show-map screen, where tapping the first marker shows a place label.
 */
package com.dalvabex.mywuxi.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.CitySceneDetail;
import com.dalvabex.mywuxi.activity.MapRoutePlan;
import com.dalvabex.mywuxi.activity.MapShowActivity;
import com.dalvabex.mywuxi.model.SceneModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapRoutePlanTest {

    @Test
    public void routeFromTheSceneDetailShowsDistanceAndTime() {
        // The scene is built in memory and passed as the "scene" extra, and its latitude and
        // longitude are the coordinates the route is planned for, so the 1.9 km asserted below
        // depends on them.
        SceneModel scene = new SceneModel();
        scene.setScenerytitle("水月禅寺");
        scene.setSceneryInfo("古寺");
        scene.setIsfree("121");
        scene.setAddr_lat("33.9049");
        scene.setAddr_lng("117.9355");
        CitySceneDetail detail = Robolectric.buildActivity(CitySceneDetail.class,
                new Intent().putExtra("scene", scene)).setup().get();
        detail.findViewById(R.id.ll_map).performClick();
        // The Intent that the map button started is handed unchanged to MapRoutePlan, so the scene
        // reaches the route screen through it.
        Intent next = shadowOf(detail).getNextStartedActivity();
        MapRoutePlan plan = Robolectric.buildActivity(MapRoutePlan.class, next).setup().get();
        // Idling lets the route result reach the views before the detail panel and the texts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, plan.findViewById(R.id.detail_info_ll).getVisibility());
        assertEquals("距离：1.9公里", ((TextView) plan.findViewById(R.id.distance_tv)).getText().toString());
        // Only the prefix of the time is checked, so the exact duration shown does not matter.
        assertTrue(((TextView) plan.findViewById(R.id.time_tv)).getText().toString().startsWith("预计时间："));
    }

    @Test
    public void mapShowMarkerTapShowsThePlaceInfo() {
        MapShowActivity a = Robolectric.buildActivity(MapShowActivity.class).setup().get();
        ViewGroup map = a.findViewById(R.id.bmap_showView);
        // The first child is tapped and the label is read from the last child, so the tap must add
        // it at the end.
        map.getChildAt(0).performClick();
        View info = map.getChildAt(map.getChildCount() - 1);
        assertEquals("商店", ((TextView) info.findViewById(R.id.location_tips)).getText().toString());
    }
}
