/*
 * Declares one shared top-level Product built from fixed constructor arguments, the first being
 * -1.
 */
package com.obnotro.vc.bean

val subsGuideBean = Product(-1, 0, 1, "", 15.99f, "", "", 0, 0, "", false, false)
