/*
 * Empty open base class that each StatisticBean record class extends.
 */
package com.obnotro.libs.statistics.bean

open class StatisticBase {
}
