package events

import com.talvenex.tong.bean.AreaCodeBean

/**
 * The area code picked in AreaCodeActivity.
 */
class AreaCodeEvent(val bean: AreaCodeBean)
