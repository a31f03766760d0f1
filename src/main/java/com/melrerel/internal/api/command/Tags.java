/*
 * Adds or removes device tags. The base class copies the given set into a list used by both
 * subclasses; Add and Remove differ in the Device method apply calls, the ActionType they report
 * and their alreadyAppliedToState test.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class Tags extends Command<Device> {

    protected final List<String> tags;

    public Tags(Set<String> tags) {

        // A new ArrayList keeps later changes to the caller's set out of this command; a null set
        // throws NullPointerException.
        this.tags = new ArrayList<>(tags);
    }

    public enum ActionType {ADD, REMOVE}

    public List<String> getTags() {
        return tags;
    }

    public abstract ActionType getAction();

    public static class Add extends Tags {

        public static final String NAME = "AddTags";

        public Add(Set<String> tags) {
            super(tags);
        }

        @Override
        public Device apply(Device state) {
            state.addTags(tags);
            return state;
        }

        @Override
        public ActionType getAction() {
            return ActionType.ADD;
        }

        @Override
        public boolean alreadyAppliedToState(Device device) {
            // True when every tag is already present; an empty tag list always gives true.
            return device.getTags().containsAll(tags);
        }

        @Override
        protected String getCommandType() {
            return NAME;
        }
    }

    public static class Remove extends Tags {

        public static final String NAME = "DeleteTags";

        public Remove(Set<String> tags) { super(tags); }

        @Override
        public Device apply(Device state) {
            state.removeTags(tags);
            return state;
        }

        @Override
        public ActionType getAction() {
            return ActionType.REMOVE;
        }

        @Override
        public boolean alreadyAppliedToState(Device device) {
            // True when none of the tags is present, for example device tags {a, b} and tags {c}
            // give true.
            return Collections.disjoint(device.getTags(), tags);
        }

        @Override
        protected String getCommandType() {
            return NAME;
        }
    }
}
