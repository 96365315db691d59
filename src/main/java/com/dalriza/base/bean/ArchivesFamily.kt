package com.dalriza.base.bean

import java.io.Serializable

/**
 * Family history of a patient archive: the disease codes (DiseaseType index values) recorded for
 * each kind of relative. Stored as JSON under MMKV "ArchivesFamily" and sent inside the archive;
 * Serializable since it is held as a list row's value.
 */
class ArchivesFamily : Serializable {
    var father: List<String> = ArrayList()
    var mother: List<String> = ArrayList()
    var child: List<String> = ArrayList()
    var brothers: List<String> = ArrayList()
    var other: List<String> = ArrayList()
    var version: Int = 0
}
