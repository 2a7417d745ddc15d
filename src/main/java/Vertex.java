/**頂点*/
//Vertex of the 3D model; rotate changes x, y, z in place
class Vertex{
	double x,y,z;
	Vertex(int x,int y,int z){this.x=x;this.y=y;this.z=z;}
}
