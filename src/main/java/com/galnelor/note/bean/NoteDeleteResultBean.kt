/*
 * Result type for deleting a note; it adds no fields to BaseCustomViewModel.
 */
package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

class NoteDeleteResultBean : BaseCustomViewModel() {}
