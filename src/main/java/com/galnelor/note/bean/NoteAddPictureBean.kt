/*
 * Mutable holder for one picture added to a note, with its local file path, remote path and delete
 * flag.
 */
package com.galnelor.note.bean

class NoteAddPictureBean {
    var filePath = ""
    var httpPath = ""
    var isDelete = false
}
