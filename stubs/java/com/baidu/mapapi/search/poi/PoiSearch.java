// Stand-in for Baidu map SDK's PoiSearch: a map search service answering from /baidu-pois.json on
// the classpath; results come on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static List<PoiInfo> all;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /**
     * Loaded once and shared by all instances. A missing or unreadable resource makes the search
     * throw IllegalStateException rather than give an error result.
     */
    private static synchronized List<PoiInfo> pois() {
        if (all == null) {
            try (InputStream in = PoiSearch.class.getResourceAsStream("/baidu-pois.json")) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) b.write(buf, 0, n);
                JSONArray rows = JSON.parseArray(b.toString("UTF-8"));
                all = new ArrayList<PoiInfo>();
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject r = rows.getJSONObject(i);
                    PoiInfo p = new PoiInfo();
                    p.uid = r.getString("uid");
                    p.name = r.getString("name");
                    p.address = r.getString("address");
                    p.city = r.getString("city");
                    p.location = new LatLng(r.getDoubleValue("lat"), r.getDoubleValue("lng"));
                    all.add(p);
                }
            } catch (Exception e) {
                throw new IllegalStateException("baidu-pois.json", e);
            }
        }
        return all;
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption o) {
        List<PoiInfo> hits = new ArrayList<PoiInfo>();
        for (PoiInfo p : pois()) {
            // Matching is plain and local. Either city name may be a prefix of the other, and the
            // keyword must occur in the name or the address. Hits stay in file order.
            boolean inCity = o.city.startsWith(p.city) || p.city.startsWith(o.city);
            if (inCity && (p.name.contains(o.keyword) || p.address.contains(o.keyword))) hits.add(p);
        }
        final PoiResult r = new PoiResult();
        int from = o.pageNum * o.pageCapacity;
        if (from >= hits.size()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.pois = new ArrayList<PoiInfo>(hits.subList(from, Math.min(hits.size(), from + o.pageCapacity)));
            r.currentPageNum = o.pageNum;
            r.totalPageNum = (hits.size() + o.pageCapacity - 1) / o.pageCapacity;
        }
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetPoiResult(r);
            }
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption o) {
        final PoiDetailResult r = new PoiDetailResult();
        for (PoiInfo p : pois()) if (p.uid.equals(o.uid)) r.poi = p;
        if (r.poi == null) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetPoiDetailResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
