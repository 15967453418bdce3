/*
 * Pairs a comment listing with a message; only the message can be reassigned.
 */
package com.renvovan.app.mvvm.model

import java.util.ArrayList

data class CommentsListModel (val listing:ArrayList<CommentsListing>, var message:String)
