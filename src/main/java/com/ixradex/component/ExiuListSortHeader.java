package com.ixradex.component;

import java.util.List;

/**
 * The sort header of a list; its menus are trees of MenuItem.
 */
public class ExiuListSortHeader {

	public static class MenuItem {
		private Object node;
		private Object value;
		/** 1: a sort option identified by its key; 2: a filter shown by displayClassName. */
		private int type;
		private String key;
		private Class<?> displayClassName;
		private List<MenuItem> childList;
		private MenuItem parentItem;
		private int nodeLevel;
		private SelectListener listener;

		public Object getNode() {
			return node;
		}

		public void setNode(Object node) {
			this.node = node;
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public Class<?> getDisplayClassName() {
			return displayClassName;
		}

		public void setDisplayClassName(Class<?> displayClassName) {
			this.displayClassName = displayClassName;
		}

		/**
		 * Children not set yet are asked of the listener once, when the item is opened.
		 */
		public List<MenuItem> getChildList() {
			if (childList == null && listener != null) {
				childList = listener.getChildList(nodeLevel, node, this);
			}
			return childList;
		}

		public void setChildList(List<MenuItem> childList) {
			this.childList = childList;
		}

		public MenuItem getParentItem() {
			return parentItem;
		}

		public void setParentItem(MenuItem parentItem) {
			this.parentItem = parentItem;
		}

		public int getNodeLevel() {
			return nodeLevel;
		}

		public void setNodeLevel(int nodeLevel) {
			this.nodeLevel = nodeLevel;
		}

		public SelectListener getListener() {
			return listener;
		}

		public void setListener(SelectListener listener) {
			this.listener = listener;
		}

		public interface SelectListener {
			List<MenuItem> getChildList(int level, Object obj, MenuItem parentItem);
		}
	}
}
