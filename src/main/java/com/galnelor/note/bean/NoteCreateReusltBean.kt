/*
 * Result type for creating a note; it adds no fields of its own to BaseCustomViewModel.
 */
package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

class NoteCreateReusltBean : BaseCustomViewModel() {}
