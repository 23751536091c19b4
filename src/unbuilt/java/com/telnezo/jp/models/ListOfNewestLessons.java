/*
 * Collects newest lessons, each given an int key parsed from a string, and can sort them by
 * ascending key. It also carries the related subscription data. Lessons stay in arrival order
 * until sort is called.
 */
package com.telnezo.jp.models;

import com.norvazo.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ListOfNewestLessons {

    private ArrayList<LessonNewest> arrayOfLessons = new ArrayList<LessonNewest>();

    private Subscription subscription;

    private class ByKeyComparator implements Comparator<LessonNewest> {
        @Override
        public int compare(LessonNewest lhs, LessonNewest rhs) {
            // The result is negative, zero or positive as the lhs key is below, equal to or above
            // the rhs key, so the smallest key comes first.
            return lhs.getKey() - rhs.getKey();
        }
    }

    public void addLesson(LessonNewest lesson, String key) {
        // The string key is converted through StringUtils.strToIntDef with 0 as its second
        // argument and stored on the lesson before the lesson is appended.
        lesson.setKey(StringUtils.strToIntDef(key, 0));
        arrayOfLessons.add(lesson);
    }

    public ArrayList<LessonNewest> getArrayOfLessons() {
        return arrayOfLessons;
    }

    public LessonNewest getLesson(int index) {
        return arrayOfLessons.get(index);
    }


    public void sort() {
        ByKeyComparator comparator = new ByKeyComparator();
        // Sorts in place. Collections.sort is stable, so lessons with equal keys keep their
        // insertion order.
        Collections.sort(arrayOfLessons, comparator);
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }
}
