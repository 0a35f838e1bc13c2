/*
 * Serializable holder for one item parsed from a returned JSON structure, with Gson mapping each
 * key to the same-named field. Every field, picheight and picwidth included, is a String with a
 * plain getter and setter.
 */
package com.tortemex.iRecommend.featureEngineering.dataStructure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @brief 对返回的结构体解析出来的item
 *  */
public class SlideJson implements  Serializable{
	/**
	 * Fixed version id so Java serialization accepts streams written by compatible builds of this
	 * class.
	 */
	private static final long serialVersionUID = 1050128890144400614L;
	@Expose@SerializedName("timg")
	protected String timg;
	@Expose@SerializedName("title")
	protected String title;
	@Expose@SerializedName("morelink")
	protected String morelink;
	@Expose@SerializedName("picheight")
	protected String picheight;
	@Expose@SerializedName("img")
	protected String img;
	@Expose@SerializedName("listimg")
	protected String listimg;
	@Expose@SerializedName("picwidth")
	protected String picwidth;
		
	/**
	 * No-arg constructor leaves every field null until Gson or a setter fills it.
	 */
	public SlideJson(){
	}
	public String getTimg() {
		return timg;
	}
	public void setTimg(String timg) {
		this.timg = timg;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMorelink() {
		return morelink;
	}
	public void setMorelink(String morelink) {
		this.morelink = morelink;
	}
	public String getPicheight() {
		return picheight;
	}
	public void setPicheight(String picheight) {
		this.picheight = picheight;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getListimg() {
		return listimg;
	}
	public void setListimg(String listimg) {
		this.listimg = listimg;
	}
	public String getpicwidth() {
		return picwidth;
	}
	public void setPicwidth(String picwidth) {
		this.picwidth = picwidth;
	}
}
