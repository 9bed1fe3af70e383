/*
 * Event data class wrapping a single CallRecord as its payload.
 */
package app.agora.event

import com.obnotro.vc.bean.CallRecord

data class UpDataLastCallRecord(val callRecord: CallRecord)
