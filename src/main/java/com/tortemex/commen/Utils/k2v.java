/*
 * Holds a String key and a typed value, both fixed at construction.
 */
package com.tortemex.commen.Utils;

public class k2v <T>{
	private String key;
	private T value;
	
	public k2v(String key,T value){
		this.key=key;
		this.value=value;		
	}
	public String getK(){
		return key;
	}
	public T getV(){
		return value;
	}
}
