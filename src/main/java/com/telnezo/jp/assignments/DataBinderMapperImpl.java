/*
 * Turns a root view and its R.layout id into the matching binding object, and answers the reverse
 * question of which layout id a tag string belongs to. getDataBinder maps the resource id to a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the view's tag and picks
 * the binding class whose tag matches exactly, so size or orientation variants of one layout yield
 * different classes. getLayoutId reads InnerLayoutIdLookup and convertBrIdToString reads
 * InnerBrLookup. All three tables are static and filled once at class initialization, so the
 * methods keep no per-instance state and may be called in any order.
 */
package com.telnezo.jp.assignments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.assignments.databinding.AssignmentSubmitResultCardBindingImpl;
import com.telnezo.jp.assignments.databinding.AudioPlayerViewBindingImpl;
import com.telnezo.jp.assignments.databinding.FragmentAssignmentIntroBindingImpl;
import com.telnezo.jp.assignments.databinding.FragmentAssignmentIntroBindingLargeLandImpl;
import com.telnezo.jp.assignments.databinding.FragmentAssignmentIntroBindingLargePortImpl;
import com.telnezo.jp.assignments.databinding.FragmentLeftQuestionsToAnswerBindingImpl;
import com.telnezo.jp.assignments.databinding.FragmentNoConnectionBindingImpl;
import com.telnezo.jp.assignments.databinding.FragmentResultsBindingImpl;
import com.telnezo.jp.assignments.databinding.FragmentResultsBindingLargeImpl;
import com.telnezo.jp.assignments.databinding.FragmentRetakeBindingImpl;
import com.telnezo.jp.assignments.databinding.FragmentSubmitResultsBindingImpl;
import com.telnezo.jp.assignments.databinding.FragmentSubmitResultsBindingLargeImpl;
import com.telnezo.jp.assignments.databinding.FragmentTestingBindingImpl;
import com.telnezo.jp.assignments.databinding.NextQuestionBtnBindingImpl;
import com.telnezo.jp.assignments.databinding.OptionViewBindingImpl;
import com.telnezo.jp.assignments.databinding.PlanesFrameBindingImpl;
import com.telnezo.jp.assignments.databinding.QuestionCardBindingImpl;
import com.telnezo.jp.assignments.databinding.ResultsCardBindingImpl;
import com.telnezo.jp.assignments.databinding.ResultsDashboardBindingImpl;
import com.telnezo.jp.assignments.databinding.TestingDetailFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinding-Mapper for the module assignments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as a layout outside this module and returns null.
   */
  private static final int LAYOUT_ASSIGNMENTSUBMITRESULTCARD = 1;

  private static final int LAYOUT_AUDIOPLAYERVIEW = 2;

  private static final int LAYOUT_FRAGMENTASSIGNMENTINTRO = 3;

  private static final int LAYOUT_FRAGMENTLEFTQUESTIONSTOANSWER = 4;

  private static final int LAYOUT_FRAGMENTNOCONNECTION = 5;

  private static final int LAYOUT_FRAGMENTRESULTS = 6;

  private static final int LAYOUT_FRAGMENTRETAKE = 7;

  private static final int LAYOUT_FRAGMENTSUBMITRESULTS = 8;

  private static final int LAYOUT_FRAGMENTTESTING = 9;

  private static final int LAYOUT_NEXTQUESTIONBTN = 10;

  private static final int LAYOUT_OPTIONVIEW = 11;

  private static final int LAYOUT_PLANESFRAME = 12;

  private static final int LAYOUT_QUESTIONCARD = 13;

  private static final int LAYOUT_RESULTSCARD = 14;

  private static final int LAYOUT_RESULTSDASHBOARD = 15;

  private static final int LAYOUT_TESTINGDETAILFRAGMENT = 16;

  /**
   * Keys are the module's R.layout resource ids and values are the sixteen local constants above;
   * the initial capacity of 16 matches that count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout gets one entry even when it has several folder variants, so
    // fragment_assignment_intro maps to 3 whether it is the large-land, large-port or default
    // form; the variant is resolved later from the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assignment_submit_result_card, LAYOUT_ASSIGNMENTSUBMITRESULTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_view, LAYOUT_AUDIOPLAYERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignment_intro, LAYOUT_FRAGMENTASSIGNMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_left_questions_to_answer, LAYOUT_FRAGMENTLEFTQUESTIONSTOANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_connection, LAYOUT_FRAGMENTNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_results, LAYOUT_FRAGMENTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retake, LAYOUT_FRAGMENTRETAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_results, LAYOUT_FRAGMENTSUBMITRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_testing, LAYOUT_FRAGMENTTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.next_question_btn, LAYOUT_NEXTQUESTIONBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_view, LAYOUT_OPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.planes_frame, LAYOUT_PLANESFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_card, LAYOUT_QUESTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.results_card, LAYOUT_RESULTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.results_dashboard, LAYOUT_RESULTSDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.testing_detail_fragment, LAYOUT_TESTINGDETAILFRAGMENT);
  }

  /**
   * Returns mappers for other modules whose layouts may be bound alongside this one's: the
   * androidx base adapters, common_views and utils. A fresh list with new mapper instances is
   * built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telnezo.jp.common_views.DataBinderMapperImpl());
    result.add(new com.telnezo.jp.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. Only id 0 is registered, so 0
   * yields "_all" while any other id, such as BR.isTablet (1), yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Worked case: layoutId R.layout.fragment_results maps to local 6; a root tag of
   * "layout-large/fragment_results_0" returns FragmentResultsBindingLargeImpl,
   * "layout/fragment_results_0" returns FragmentResultsBindingImpl, and any other tag throws
   * IllegalArgumentException. An id not in the table maps to 0 and falls through to the null
   * return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present before any variant check; a known layout with an untagged root
      // throws RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no known local id reaches the null at
      // the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ASSIGNMENTSUBMITRESULTCARD: {
          if ("layout/assignment_submit_result_card_0".equals(tag)) {
            return new AssignmentSubmitResultCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assignment_submit_result_card is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPLAYERVIEW: {
          if ("layout/audio_player_view_0".equals(tag)) {
            return new AudioPlayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_view is invalid. Received: " + tag);
        }
        // This layout has three variants, each with its own binding class; the tags are compared
        // by exact equality, so the order of the three checks does not change which class is
        // chosen.
        case  LAYOUT_FRAGMENTASSIGNMENTINTRO: {
          if ("layout-large-land/fragment_assignment_intro_0".equals(tag)) {
            return new FragmentAssignmentIntroBindingLargeLandImpl(component, view);
          }
          if ("layout/fragment_assignment_intro_0".equals(tag)) {
            return new FragmentAssignmentIntroBindingImpl(component, view);
          }
          if ("layout-large-port/fragment_assignment_intro_0".equals(tag)) {
            return new FragmentAssignmentIntroBindingLargePortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assignment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEFTQUESTIONSTOANSWER: {
          if ("layout/fragment_left_questions_to_answer_0".equals(tag)) {
            return new FragmentLeftQuestionsToAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_left_questions_to_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOCONNECTION: {
          if ("layout/fragment_no_connection_0".equals(tag)) {
            return new FragmentNoConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTS: {
          if ("layout/fragment_results_0".equals(tag)) {
            return new FragmentResultsBindingImpl(component, view);
          }
          if ("layout-large/fragment_results_0".equals(tag)) {
            return new FragmentResultsBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAKE: {
          if ("layout/fragment_retake_0".equals(tag)) {
            return new FragmentRetakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retake is invalid. Received: " + tag);
        }
        // Like fragment_results, this layout has a default and a layout-large variant; here the
        // large tag is tested first, which has no effect because the two tags are distinct
        // strings.
        case  LAYOUT_FRAGMENTSUBMITRESULTS: {
          if ("layout-large/fragment_submit_results_0".equals(tag)) {
            return new FragmentSubmitResultsBindingLargeImpl(component, view);
          }
          if ("layout/fragment_submit_results_0".equals(tag)) {
            return new FragmentSubmitResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTING: {
          if ("layout/fragment_testing_0".equals(tag)) {
            return new FragmentTestingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_testing is invalid. Received: " + tag);
        }
        case  LAYOUT_NEXTQUESTIONBTN: {
          if ("layout/next_question_btn_0".equals(tag)) {
            return new NextQuestionBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for next_question_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONVIEW: {
          if ("layout/option_view_0".equals(tag)) {
            return new OptionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANESFRAME: {
          if ("layout/planes_frame_0".equals(tag)) {
            return new PlanesFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for planes_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONCARD: {
          if ("layout/question_card_0".equals(tag)) {
            return new QuestionCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTSCARD: {
          if ("layout/results_card_0".equals(tag)) {
            return new ResultsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for results_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTSDASHBOARD: {
          if ("layout/results_dashboard_0".equals(tag)) {
            return new ResultsDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for results_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTINGDETAILFRAGMENT: {
          if ("layout/testing_detail_fragment_0".equals(tag)) {
            return new TestingDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testing_detail_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's sixteen layouts.
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id. A null tag, or one absent from
   * InnerLayoutIdLookup, yields 0; the null check on the Integer avoids an unboxing
   * NullPointerException. For example "layout-large-port/fragment_assignment_intro_0" yields
   * R.layout.fragment_assignment_intro, the same id as its two sibling tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Form for layouts whose root is several views: a null or empty array returns null at once, and
   * otherwise only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a layout registered in this module, the first view must still carry a tag, or a
      // RuntimeException is thrown before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so every call that gets past the tag check ends
      // at the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holds the table from binding variable id to name that convertBrIdToString reads; the keys are
   * the ids from BR.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor means the class only carries its static table and is never
     * instantiated.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Tag string to layout id table read by getLayoutId. It holds 20 entries for 16 layouts because
   * fragment_assignment_intro has three tags and fragment_results and fragment_submit_results have
   * two each. As a nested class, its static block runs on first access to sKeys, not when the
   * outer class loads.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/assignment_submit_result_card_0", com.telnezo.jp.assignments.R.layout.assignment_submit_result_card);
      sKeys.put("layout/audio_player_view_0", com.telnezo.jp.assignments.R.layout.audio_player_view);
      sKeys.put("layout-large-land/fragment_assignment_intro_0", com.telnezo.jp.assignments.R.layout.fragment_assignment_intro);
      sKeys.put("layout/fragment_assignment_intro_0", com.telnezo.jp.assignments.R.layout.fragment_assignment_intro);
      sKeys.put("layout-large-port/fragment_assignment_intro_0", com.telnezo.jp.assignments.R.layout.fragment_assignment_intro);
      sKeys.put("layout/fragment_left_questions_to_answer_0", com.telnezo.jp.assignments.R.layout.fragment_left_questions_to_answer);
      sKeys.put("layout/fragment_no_connection_0", com.telnezo.jp.assignments.R.layout.fragment_no_connection);
      sKeys.put("layout/fragment_results_0", com.telnezo.jp.assignments.R.layout.fragment_results);
      sKeys.put("layout-large/fragment_results_0", com.telnezo.jp.assignments.R.layout.fragment_results);
      sKeys.put("layout/fragment_retake_0", com.telnezo.jp.assignments.R.layout.fragment_retake);
      sKeys.put("layout-large/fragment_submit_results_0", com.telnezo.jp.assignments.R.layout.fragment_submit_results);
      sKeys.put("layout/fragment_submit_results_0", com.telnezo.jp.assignments.R.layout.fragment_submit_results);
      sKeys.put("layout/fragment_testing_0", com.telnezo.jp.assignments.R.layout.fragment_testing);
      sKeys.put("layout/next_question_btn_0", com.telnezo.jp.assignments.R.layout.next_question_btn);
      sKeys.put("layout/option_view_0", com.telnezo.jp.assignments.R.layout.option_view);
      sKeys.put("layout/planes_frame_0", com.telnezo.jp.assignments.R.layout.planes_frame);
      sKeys.put("layout/question_card_0", com.telnezo.jp.assignments.R.layout.question_card);
      sKeys.put("layout/results_card_0", com.telnezo.jp.assignments.R.layout.results_card);
      sKeys.put("layout/results_dashboard_0", com.telnezo.jp.assignments.R.layout.results_dashboard);
      sKeys.put("layout/testing_detail_fragment_0", com.telnezo.jp.assignments.R.layout.testing_detail_fragment);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
