/*
 * Holds one news item as read from JSON by Gson. Fields are filled by name via @SerializedName and
 * exposed only through getters, with no setters. Keys missing from the JSON leave their fields
 * null.
 */
package com.tortemex.iRecommend.featureEngineering.dataStructure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @brief 物品库中以json存放的新闻item
 *  */
public class itemf implements Serializable {
	private static final long serialVersionUID = 1L;
	@Expose@SerializedName("ID")
	protected String ID;
	@Expose@SerializedName("publishedTime")
	protected String publishedTime;
	@Expose@SerializedName("title")
	protected String title;
	@Expose@SerializedName("splitTitle")
	protected String splitTitle;
	@Expose@SerializedName("splitContent")
	protected String splitContent;
	@Expose@SerializedName("category")
	protected String category;
	@Expose@SerializedName("source")
	protected String source;
	@Expose@SerializedName("docType")
	protected String docType;
	/**
	 * 平铺的 (类别, 标签, 权重) 三元组
	 */
	@Expose@SerializedName("features")
	protected ArrayList<String> features;

	public itemf(){
	}
	public String getID() {
		return ID;
	}
	public String getPublishedTime() {
		return publishedTime;
	}
	public String getTitle() {
		return title;
	}
	public String getSplitTitle() {
		return splitTitle;
	}
	public String getSplitContent() {
		return splitContent;
	}
	public String getCategory() {
		return category;
	}
	public String getSource() {
		return source;
	}
	public String getDocType() {
		return docType;
	}
	/**
	 * The stored list itself is returned, so a caller that changes it changes this item. For
	 * example, ["财经","c","0.8"] is one triple. Readers walk it three entries at a time.
	 */
	public ArrayList<String> getFeatures() {
		return features;
	}
}
