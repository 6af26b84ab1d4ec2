/*
 * Stand-in for JSR-75 PIM (javax.microedition.pim), the phone's own contacts service, which
 * MicroEmulator does not have: a contact's fields and the attributes of its numbers, which are
 * distinct bit flags. A NAME value is an array indexed by NAME_FAMILY and NAME_GIVEN.
 */
package javax.microedition.pim;

public interface Contact extends PIMItem {

    int FORMATTED_NAME = 105;
    int NAME = 106;
    int NICKNAME = 107;
    int TEL = 115;

    int NAME_FAMILY = 0;
    int NAME_GIVEN = 1;

    /**
     * JSR-75 also has ATTR_PREFERRED and ATTR_SMS, which this stub lacks.
     */
    int ATTR_ASST = 1;
    int ATTR_AUTO = 2;
    int ATTR_FAX = 4;
    int ATTR_HOME = 8;
    int ATTR_MOBILE = 16;
    int ATTR_OTHER = 32;
    int ATTR_PAGER = 64;
    int ATTR_WORK = 512;
}
