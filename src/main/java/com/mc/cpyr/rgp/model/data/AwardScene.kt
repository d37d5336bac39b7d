/*
 * RedPackDetailFragment sends name, so new_ goes out with its underscore.
 */
package com.mc.cpyr.rgp.model.data

/** Scene of a quick award: the new-user award. */
@Suppress("EnumEntryName")
enum class AwardScene {
    new_, newredpack
}
