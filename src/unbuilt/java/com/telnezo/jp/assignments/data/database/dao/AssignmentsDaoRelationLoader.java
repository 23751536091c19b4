/*
 * Wraps one of three relationship-fetch helpers of the DAO implementation as a one-argument Kotlin
 * function, chosen by an integer mode fixed at construction.
 */
package com.telnezo.jp.assignments.data.database.dao;

import androidx.collection.LongSparseArray;

import kotlin.jvm.functions.Function1;

public final class AssignmentsDaoRelationLoader implements Function1 {
    public final int mode;
    public final AssignmentsDao_Impl dao;

    public AssignmentsDaoRelationLoader(AssignmentsDao_Impl dao, int mode) {
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p0) {
        int mode = this.mode;
        AssignmentsDao_Impl dao = this.dao;
        LongSparseArray array = (LongSparseArray) p0;
        // Modes 0 and 1 pick the first two helpers; any other value, including negatives, falls
        // through to the third. The argument must be a LongSparseArray, or the cast above throws.
        switch (mode) {
            case 0: return AssignmentsDao_Impl.__fetchRelationshipLocalQuestionLinkAscomIllJpAssignmentsDataEntitiesLinkAsc_3(dao, array);
            case 1: return AssignmentsDao_Impl.__fetchRelationshipLocalAssignmentLinkAscomIllJpAssignmentsDataEntitiesLinkAsc(dao, array);
            default: return AssignmentsDao_Impl.__fetchRelationshipLocalQuestionLinkAscomIllJpAssignmentsDataHelperQuestionLoader(dao, array);
        }
    }
}
