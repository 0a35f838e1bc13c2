/*
 * Mutable pair of ints, both zero by default or set from the two-argument constructor.
 */
package com.tortemex.commen.Utils;

/**
 * 这个类的作用是用来表示一个二元组的类，表示的数字都是int型
 */
class int2 {
    int first ;
    int second  ;
    public  int2(){
        second =0;
        first =0;
    }
    public  int2(int a,int b){
        first =a;
        second =b;
    }
}
