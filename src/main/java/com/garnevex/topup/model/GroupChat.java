/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.garnevex.topup.model;

public class GroupChat {

}
