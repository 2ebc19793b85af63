package com.cyrorex.xingfu.utils

/** An enum value that stands for an id, such as a menu item's. */
interface IdEnum {
    fun getId(): Int
}

/** The value with that id, else the default. */
fun <T : IdEnum> findOne(values: Array<T>, id: Int, default: T): T = values.firstOrNull { it.getId() == id } ?: default
