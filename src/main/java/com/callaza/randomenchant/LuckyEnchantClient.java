/*
 * Empty class with no members, so nothing in it runs.
 */
package com.callaza.randomenchant;

public class LuckyEnchantClient {
}
