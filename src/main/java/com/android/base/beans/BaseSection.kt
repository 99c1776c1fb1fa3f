/*
 * Pairs a header flag with an optional data item for sectioned adapter lists.
 */
package com.android.base.beans

import com.chad.library.adapter.base.entity.SectionEntity

open class BaseSection<T>(override val isHeader: Boolean, var dataBean: T?) : SectionEntity
