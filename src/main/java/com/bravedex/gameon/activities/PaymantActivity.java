/*
 * Empty activity extending BaseSkeletonActivity, adding no behavior of its own.
 */
package com.bravedex.gameon.activities;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;

public class PaymantActivity extends BaseSkeletonActivity{
}
