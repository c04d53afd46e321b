/*
 * Represents one news item as a serializable bean whose String fields are set and read through
 * plain accessors with no validation or conversion. The type code and its val text are stored as
 * separate fields that only the caller keeps in step, as are the album and its sequence number.
 * Dates are unparsed text.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class SnZxModel implements Serializable {
    /**
     * Fixed serialization version. It must stay unchanged for already serialized instances to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String subtitle;						//副标题
    private String album;							//相册
    private String albumSeq;						//相册序号
    private String snzxnewsauthor;					//作者
    private String snzxnewsbackground;				//新闻摘要
    /**
     * Date kept as free text, so ordering news by it only works if every producer uses one
     * sortable format.
     */
    private String snzxnewsdate;					//新闻发布时间
    private String snzxnewsid;						//新闻id
    private String snzxnewsinfo;					//新闻详细信息
    private String snzxnewssource;					//新闻来源
    private String snzxnewstitle;					//新闻标题
    /**
     * The raw type and its val counterpart are independent: setting snzxnewstype does not refresh
     * snzxnewstypeval.
     */
    private String snzxnewstype;					//新闻类别
    private String snzxnewstypeval;					//新闻类别值
    private String update_time;						//新闻更新时间

    /**
     * Getters return null for any field whose setter has not run, so UI code should not assume a
     * subtitle or summary exists.
     */
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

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

    public String getSnzxnewstypeval() {
        return snzxnewstypeval;
    }

    public void setSnzxnewstypeval(String snzxnewstypeval) {
        this.snzxnewstypeval = snzxnewstypeval;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getSnzxnewsid() {
        return snzxnewsid;
    }

    public void setSnzxnewsid(String snzxnewsid) {
        this.snzxnewsid = snzxnewsid;
    }

    public String getSnzxnewstitle() {
        return snzxnewstitle;
    }

    public void setSnzxnewstitle(String snzxnewstitle) {
        this.snzxnewstitle = snzxnewstitle;
    }

    public String getSnzxnewssource() {
        return snzxnewssource;
    }

    public void setSnzxnewssource(String snzxnewssource) {
        this.snzxnewssource = snzxnewssource;
    }

    public String getSnzxnewsdate() {
        return snzxnewsdate;
    }

    public void setSnzxnewsdate(String snzxnewsdate) {
        this.snzxnewsdate = snzxnewsdate;
    }

    public String getSnzxnewstype() {
        return snzxnewstype;
    }

    public void setSnzxnewstype(String snzxnewstype) {
        this.snzxnewstype = snzxnewstype;
    }

    public String getSnzxnewsinfo() {
        return snzxnewsinfo;
    }

    public void setSnzxnewsinfo(String snzxnewsinfo) {
        this.snzxnewsinfo = snzxnewsinfo;
    }

    public String getSnzxnewsauthor() {
        return snzxnewsauthor;
    }

    public void setSnzxnewsauthor(String snzxnewsauthor) {
        this.snzxnewsauthor = snzxnewsauthor;
    }

    public String getSnzxnewsbackground() {
        return snzxnewsbackground;
    }

    public void setSnzxnewsbackground(String snzxnewsbackground) {
        this.snzxnewsbackground = snzxnewsbackground;
    }


    
}
