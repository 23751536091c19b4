/*
 * Sets the two repository fields of a MyAssignmentsFragment from providers supplied at
 * construction. injectMembers asks each provider for one value and hands it to a static setter.
 * The path repository is set first, then the lesson repository. Each setter writes the fragment's
 * field directly, and either can be called on its own with a value already in hand.
 */
package com.telnezo.jp.presentation.screens.my_assignments;

import com.telnezo.jp.domain.data.repository.LessonShortInfoRepository;
import com.telnezo.jp.domain.data.repository.PathsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyAssignmentsFragment_MembersInjector implements MembersInjector<MyAssignmentsFragment> {
    /**
     * Kept as providers, not values, so each injectMembers call does its own get(). Whether that
     * returns a shared or a new instance depends on how the provider was built.
     */
    private final Provider<LessonShortInfoRepository> lessonRepositoryProvider;
    private final Provider<PathsRepository> pathRepositoryProvider;

    public MyAssignmentsFragment_MembersInjector(Provider<PathsRepository> pathRepositoryProvider2, Provider<LessonShortInfoRepository> lessonRepositoryProvider2) {
        this.pathRepositoryProvider = pathRepositoryProvider2;
        this.lessonRepositoryProvider = lessonRepositoryProvider2;
    }

    public static MembersInjector<MyAssignmentsFragment> create(Provider<PathsRepository> pathRepositoryProvider2, Provider<LessonShortInfoRepository> lessonRepositoryProvider2) {
        return new MyAssignmentsFragment_MembersInjector(pathRepositoryProvider2, lessonRepositoryProvider2);
    }

    /**
     * The two lookups run in order. If the lesson provider throws, the fragment is left with
     * pathRepository set and lessonRepository unset.
     */
    public void injectMembers(MyAssignmentsFragment instance) {
        injectPathRepository(instance, this.pathRepositoryProvider.get());
        injectLessonRepository(instance, this.lessonRepositoryProvider.get());
    }

    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsFragment.pathRepository")
    public static void injectPathRepository(MyAssignmentsFragment instance, PathsRepository pathRepository2) {
        // Assigns the field directly, so the fragment's pathRepository must be visible from this
        // package rather than private.
        instance.pathRepository = pathRepository2;
    }

    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsFragment.lessonRepository")
    public static void injectLessonRepository(MyAssignmentsFragment instance, LessonShortInfoRepository lessonRepository2) {
        instance.lessonRepository = lessonRepository2;
    }
}
