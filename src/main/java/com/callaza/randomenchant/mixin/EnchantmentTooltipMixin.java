/*
 * Empty class with no members or mixin annotation, so it does nothing.
 */
package com.callaza.randomenchant.mixin;

public class EnchantmentTooltipMixin {
}
