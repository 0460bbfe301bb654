/*
 * Holds a money and score pair, both kept as strings.
 */
package com.yx.singer.home.service

data class IntegralRechargeBean(val money:String,val score:String)
