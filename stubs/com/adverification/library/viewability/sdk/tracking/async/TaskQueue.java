package com.adverification.library.viewability.sdk.tracking.async;

public class TaskQueue {
}
