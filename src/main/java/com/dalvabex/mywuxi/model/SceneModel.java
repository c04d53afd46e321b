/*
 * Holds one scenic spot's listing as a serializable bean of String fields, with plain getters and
 * setters that store and return values unchanged. Several values come in pairs, such as isfree and
 * isfreeval, istop and istopval, recommendLevel and recommendLevelval, and sceneryType and
 * sceneryTypeval. Each half has its own setter, so the caller must keep a pair consistent. Counts,
 * coordinates and dates are also text, so any numeric or date use needs parsing by the reader.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class SceneModel implements Serializable {
    /**
     * Pinned stream version for Java serialization. Changing it stops previously serialized
     * instances from loading.
     */
    private static final long serialVersionUID = 1L;

    private String album;			//相册
    private String albumSeq;			//相册序列
    /**
     * A count stored as a String, so sorting or adding needs Integer.parseInt by the caller. That
     * call throws NumberFormatException on null or non-digit text.
     */
    private String countSum;			//用户评论数量
    private String createdate;		//景点创建时间
    private String isfree;			//是否免费
    /**
     * Set and read only through its own accessors. It is not derived from isfree.
     */
    private String isfreeval;
    private String istop;			//是否置顶
    private String istopval;
    private String recommendLevel;		//推荐度
    private String recommendLevelval;		//推荐度
    private String route;				//路线
    private String sceneryAddr;		//景点地址
    private String sceneryId;			//景点id
    private String sceneryInfo;		//景点详细信息
    private String sceneryTel;			//景点电话
    private String sceneryType;			//景点分类
    private String sceneryTypeval;
    private String sceneryUrl;			//景点官网
    private String scenerytitle;		//景点标题
    /**
     * Price kept as text beside isfree. The class does not check that a free spot has an empty
     * ticket value.
     */
    private String ticket;			//门票
    private String update_time;		//景点更新时间
    /**
     * wantGoSum and wantthere are distinct fields with their own accessors. Nothing here copies
     * one into the other, so readers must use the one the producer fills.
     */
    private String wantGoSum;			//景点想去人数
    private String beenthere;			//景点去过人数
    private String wantthere;			//景点想去人数



    /**
     * Latitude and longitude are stored as text. A map or distance calculation needs
     * Double.parseDouble on both, and either may be null if never set.
     */
    private String addr_lat;			//纬度

    private String addr_lng;			//经度

    /**
     * Accessors in this class do no validation. A setter replaces the previous value outright,
     * including with null.
     */
    public String getAlbumSeq() {
        return albumSeq;
    }

    public void setAlbumSeq(String albumSeq) {
        this.albumSeq = albumSeq;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getWantGoSum() {
        return wantGoSum;
    }

    public void setWantGoSum(String wantGoSum) {
        this.wantGoSum = wantGoSum;
    }

    public String getAddr_lat() {
        return addr_lat;
    }

    public void setAddr_lat(String addr_lat) {
        this.addr_lat = addr_lat;
    }

    public String getAddr_lng() {
        return addr_lng;
    }

    public void setAddr_lng(String addr_lng) {
        this.addr_lng = addr_lng;
    }

    public String getRecommendLevelval() {
        return recommendLevelval;
    }

    public void setRecommendLevelval(String recommendLevelval) {
        this.recommendLevelval = recommendLevelval;
    }

    public String getSceneryTypeval() {
        return sceneryTypeval;
    }

    public void setSceneryTypeval(String sceneryTypeval) {
        this.sceneryTypeval = sceneryTypeval;
    }

    public String getIstopval() {
        return istopval;
    }

    public void setIstopval(String istopval) {
        this.istopval = istopval;
    }

    public String getBeenthere() {
        return beenthere;
    }

    public void setBeenthere(String beenthere) {
        this.beenthere = beenthere;
    }

    public String getWantthere() {
        return wantthere;
    }

    public void setWantthere(String wantthere) {
        this.wantthere = wantthere;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getIsfreeval() {
        return isfreeval;
    }

    public void setIsfreeval(String isfreeval) {
        this.isfreeval = isfreeval;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public String getScenerytitle() {
        return scenerytitle;
    }

    public void setScenerytitle(String scenerytitle) {
        this.scenerytitle = scenerytitle;
    }

    public String getSceneryInfo() {
        return sceneryInfo;
    }

    public void setSceneryInfo(String sceneryInfo) {
        this.sceneryInfo = sceneryInfo;
    }

    public String getSceneryAddr() {
        return sceneryAddr;
    }

    public void setSceneryAddr(String sceneryAddr) {
        this.sceneryAddr = sceneryAddr;
    }

    public String getSceneryUrl() {
        return sceneryUrl;
    }

    public void setSceneryUrl(String sceneryUrl) {
        this.sceneryUrl = sceneryUrl;
    }

    public String getSceneryTel() {
        return sceneryTel;
    }

    public void setSceneryTel(String sceneryTel) {
        this.sceneryTel = sceneryTel;
    }

    public String getRecommendLevel() {
        return recommendLevel;
    }

    public void setRecommendLevel(String recommendLevel) {
        this.recommendLevel = recommendLevel;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getSceneryType() {
        return sceneryType;
    }

    public void setSceneryType(String sceneryType) {
        this.sceneryType = sceneryType;
    }

    public String getCountSum() {
        return countSum;
    }

    public void setCountSum(String countSum) {
        this.countSum = countSum;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    /**
     * Like the rest of the getters, this one returns null until setRoute is called.
     */
    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
