/*
 * Holds one tree node for a category name and its set of log levels, kept consistent in both
 * directions. The set* methods replace the node's levels with a single level, propagateStateRec
 * pushes that level down to every descendant, and checkYourselfRec then rebuilds each ancestor's
 * set from its children. Callers must set, then propagate, then re-check the parent, so inner
 * nodes show every level used beneath them.
 */
package de.rensatia.tools.configLog4j;

import java.util.HashSet;

public class CategoryNode extends PropagatingNode {

    public CategoryNode(Object userObject) {
        super(userObject);
    }

    /**
     * Parent and child are compared by the text of their user objects, through StringHelper's
     * class and package rules.
     */
    public boolean isDirectChild(PropagatingNode possibleFather, PropagatingNode possibleChild) {

        String father = possibleFather.getUserObject().toString();
        String child = possibleChild.getUserObject().toString();

        return StringHelper.isClassOfPackage(child, father) || StringHelper.isPackageOfPackage(child, father);
    }

    /**
     * Like isDirectChild, but also accepts names in deeper sub-packages of the father.
     */
    public boolean isChild(PropagatingNode possibleFather, PropagatingNode possibleChild) {

        String father = possibleFather.getUserObject().toString();
        String child = possibleChild.getUserObject().toString();

        return StringHelper.isClassOfThisOrSubPackage(child, father) || StringHelper.isPackageOfThisOrSubPackage(child, father);
    }

    /**
     * Replaces the whole set, so a node that held several levels afterwards holds only ERROR.
     */
    public void setError() {
        state = new HashSet();
        state.add(ConfigLog4jConfiguration.ERROR);
    }

    public void setWarn() {
        state = new HashSet();
        state.add(ConfigLog4jConfiguration.WARN);
    }

    public void setInfo() {
        state = new HashSet();
        state.add(ConfigLog4jConfiguration.INFO);
    }

    public void setDebug() {
        state = new HashSet();
        state.add(ConfigLog4jConfiguration.DEBUG);
    }

    /**
     * Children are overwritten by order of severity: a state of {WARN, DEBUG} sets every child to
     * WARN. An empty state leaves children unchanged but still recurses.
     */
    public void propagateStateRec() {
        int childNum = this.getChildCount();
        for (int i = 0; i < childNum; i++) {
            CategoryNode childNode = (CategoryNode) (this.getChildAt(i));
            if (state.contains(ConfigLog4jConfiguration.ERROR)) {
                childNode.setError();
            } else if (state.contains(ConfigLog4jConfiguration.WARN)) {
                childNode.setWarn();
            } else if (state.contains(ConfigLog4jConfiguration.INFO)) {
                childNode.setInfo();
            } else if (state.contains(ConfigLog4jConfiguration.DEBUG)) {
                childNode.setDebug();
            }
            if (!childNode.isLeaf()) {
                childNode.propagateStateRec();
            }
        }
    }

    protected void checkYourselfRec() {
        // clears actual state:
        state = new HashSet();
        // re-sets actual state
        int childNum = this.getChildCount();
        for (int i = 0; i < childNum; i++) {
            CategoryNode childNode = (CategoryNode) (this.getChildAt(i));
            // The state becomes the union of the children's sets, so children at ERROR and DEBUG
            // give {ERROR, DEBUG}.
            state.addAll(childNode.state);
        }
        // calls checkYourselfRec() in father node:
        CategoryNode dad = (CategoryNode) (this.getParent());
        // Recomputation climbs until the root's direct child; the root's own state is never
        // rebuilt here.
        if (!dad.isRoot()) {
            dad.checkYourselfRec();
        }
    }

}
