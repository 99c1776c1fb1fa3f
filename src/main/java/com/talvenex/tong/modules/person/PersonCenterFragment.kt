package com.talvenex.tong.modules.person

/**
 * MainActivityV2's "My" tab is the personal center, PersonFragment.
 */
typealias PersonCenterFragment = PersonFragment
