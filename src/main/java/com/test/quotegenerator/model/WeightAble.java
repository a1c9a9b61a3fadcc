/*
 * Declares the single weight accessor that such weighted pickers rely on.
 */
package com.test.quotegenerator.model;

/**
 * An item for a weighted random pick: the higher the weight, the likelier the pick.
 */
public interface WeightAble {
    int getWeight();
}
