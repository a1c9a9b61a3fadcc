package com.test.quotegenerator;

/** Generated data binding property IDs. */
public class BR {
  /**
   * Identifiers are set by the data binding generator; 0 stands for every property.
   */
  public static final int _all = 0;
  public static final int quizQuestionViewModel = 2;
  public static final int viewModel = 1;
}
